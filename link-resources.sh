#!/bin/sh
# Run by Maven at generate-sources, after the AARs are copied to target/aars: puts their classes
# on the class path, links src/main/res with their resources through aapt2 at R.java's ids,
# writes the libraries' R classes to target/gen and Robolectric's test_config.properties.
set -e
T=target
rm -rf $T/aar $T/flat $T/gen
mkdir -p $T/aar $T/flat $T/gen $T/classes/com/android/tools
libs=
pkgs=
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d $T/classes
    fi
    if [ -d "$dir/res" ]; then
        aapt2 compile --dir "$dir/res" -o "$T/flat/$name.zip"
        libs="$libs -R $T/flat/$name.zip"
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip

# One line a field of R.java; a style's '_' stands for '.' in its resource name.
awk '/static final class/ { type = $5 }
     /public static int/ { name = $4; if (type == "style") gsub("_", ".", name)
                           printf "com.evnera.askolcer.lovetester:%s/%s = 0x%08x\n", type, name, $6 }' \
    src/main/java/com/evnera/askolcer/lovetester/R.java > $T/stable-ids.txt

pkgs=${pkgs#:}
aapt2 link -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --auto-add-overlay --stable-ids $T/stable-ids.txt \
    --java $T/gen --custom-package "${pkgs%%:*}" --extra-packages "${pkgs#*:}" \
    -o $T/app.apk $libs $T/flat/app.zip

cat > $T/classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$T/app.apk
android_merged_manifest=src/main/AndroidManifest.xml
android_custom_package=com.evnera.askolcer.lovetester
EOF
