/*
 * Collects two names for the test number received in the "tur" extra, scores them with static
 * helpers and sends the result to ResultActivity. onCreate stores the language code and the tie
 * text from string resources in static fields that isle and its helpers read, so those helpers
 * rely on onCreate having run. Typed input is filtered to letters and whitespace. Calculate
 * requires both trimmed names to be non-empty before isle picks the algorithm: summed name scores,
 * the higher-scoring name, a numerology difference or a letter-frequency overlap. The result is
 * sent as a string under "result", this activity finishes, and a banner ad loads 200 ms after
 * creation.
 */
package com.evnera.askolcer.lovetester;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.nikartm.button.FitButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NamesActivity extends AppCompatActivity {

    FitButton calculateBtn;
    FitButton loveTestBtn;

    /**
     * Static and recreated in each onCreate. It holds the trimmed names passed to isle.
     */
    static NamesObj namesObj;
    TextInputEditText edtName1, edtName2;
    AdView mAdView;
    Handler handler;
    int tur = 0;
    long adDelay = 200;
    /**
     * lang selects the Turkish letter table when it equals "tr", and match is the text
     * baskinTarafBul returns on a tie. Both are static because the static scoring helpers read
     * them.
     */
    static String lang, match;

    private boolean isRunning;

    private Runnable runnable = new Runnable() {
        public void run() {
            loadAd();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_names);

        namesObj = new NamesObj();
        // Requires the launching Intent to carry extras; if getExtras() returns null this line
        // throws. MainActivity puts "tur" on each launch.
        tur = getIntent().getExtras().getInt("tur");

        lang = getApplicationContext().getString(R.string.dil);
        match = getApplicationContext().getString(R.string.match);
        edtName1 = findViewById(R.id.edtName1);
        edtName2 = findViewById(R.id.edtName2);

        calculateBtn = findViewById(R.id.calculateBtn);
        loveTestBtn = findViewById(R.id.loveTestBtn);

        baslikBelirle(tur);

        // The filter returns source to accept inserted text or an empty string to drop it. Because
        // matches needs the whole chunk to fit, a paste like "Ali3" is dropped entirely, not just
        // the digit.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("")) { // for backspace
                    return source;
                }
                if (source.toString().matches("[a-zA-ZçğıöşüÇĞİÖŞÜ\\s]+")) { // only letters and whitespace are accepted
                    return source;
                }
                return "";
            }
        };

        edtName1.setFilters(new InputFilter[]{filter});
        edtName2.setFilters(new InputFilter[]{filter});

        calculateBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Trimming here only checks for emptiness. NamesObj trims again when storing, so "
                // Ali " is scored as "Ali".
                if (!edtName1.getText().toString().trim().equals("") && !edtName2.getText().toString().trim().equals("")) {
                    namesObj.setName1(edtName1.getText().toString());
                    namesObj.setName2(edtName2.getText().toString());
                    NamesActivity.this.sonucGoster(isle(namesObj, tur), tur);
                } else {
                    Toast.makeText(NamesActivity.this, NamesActivity.this.getString(R.string.notnull), Toast.LENGTH_LONG).show();
                }
            }
        });

        handler = new Handler();
        handler.postDelayed(runnable, adDelay);

    }

    /**
     * Sets the title shown on loveTestBtn. A tur outside 1 to 4 keeps the layout's text.
     */
    private void baslikBelirle(int tur) {
        switch (tur) {
            case 1:
                loveTestBtn.setText(R.string.asktesti);
                break;
            case 2:
                loveTestBtn.setText(R.string.dominant);
                break;
            case 3:
                loveTestBtn.setText(R.string.numeroloji);
                break;
            case 4:
                loveTestBtn.setText(R.string.harfuyumu);
                break;
        }
    }


    private void sonucGoster(String sonuc, int tur) {

        Intent myIntent = new Intent(NamesActivity.this, ResultActivity.class);
        myIntent.putExtra("result", sonuc);
        myIntent.putExtra("tur", tur);
        NamesActivity.this.startActivity(myIntent);

        // Finishing keeps this screen off the back stack behind ResultActivity.
        this.finish();
    }

    /**
     * Both scores are computed for every tur, although tur 3 and 4 work from the raw names
     * instead. A tur outside 1 to 4 returns the empty string. Example with lang "tr": "Ali" scores
     * 9 and "Can" scores 3 + 1 + (17 -> 8) = 12, so tur 1 returns "21" and tur 2 returns "Can".
     */
    public static String isle(final NamesObj namesObj, int tur) {
        int ad1Puan = isimPuanHesapla(namesObj.getName1());
        int ad2Puan = isimPuanHesapla(namesObj.getName2());
        String sonuc = "";

        switch (tur) {
            case 1:
                sonuc = Integer.toString(askOlc(ad1Puan, ad2Puan));
                break;
            case 2:
                sonuc = baskinTarafBul(namesObj, ad1Puan, ad2Puan);
                break;
            case 3:

                sonuc = Integer.toString(numarolojikAskUyumuHesapla(namesObj.getName1(), namesObj.getName2()));
                break;
            case 4:

                // The cast truncates, so 33.33 becomes "33".
                sonuc = Integer.toString((int) harfSikligiUyumuHesapla(namesObj.getName1(), namesObj.getName2()));
                break;

        }

        return sonuc;
    }

    /**
     * Called by the delayed runnable. mAdView is null until then, which is why the lifecycle
     * methods check it.
     */
    private void loadAd() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Returns true only if a running process named like this package has foreground importance,
     * and false if the process list is null.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;
        if (mAdView != null) {
            mAdView.resume();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        isRunning = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isRunning = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRunning = false;
        if (mAdView != null) {
            mAdView.pause();
        }

    }

    @Override
    protected void onDestroy() {
        // Drop a pending banner load so it cannot run after destruction.
        handler.removeCallbacks(runnable);
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }


    /*İlk tur algoritma: iki isim puanının toplamı*/
    public static int askOlc(int ad1Puan, int ad2Puan) {
        // Each name score is at most 99, so the sum ranges from 0 to 198. For example, 9 and 12
        // give 21.
        return ad1Puan + ad2Puan;
    }

    /**
     * Sums per-letter scores, reducing each letter score above 9 and the total above 99 by one
     * digit sum. With lang "tr" the Turkish alphabet table is used, so "Ali" is 1 + (15 -> 6) +
     * (11 -> 2) = 9. Otherwise a letter scores its lowercase char code minus 96, so 'A' is 97 - 96
     * = 1, and a space scores 0.
     */
    public static int isimPuanHesapla(String ad) {
        int toplam = 0;
        for (char harf : ad.toCharArray()) {
            int puan;
            // lang is static and set in onCreate, so calling this before onCreate has run throws
            // on the null field.
            if (lang.equals("tr")) {
                puan = isimPuanHesaplaTr(harf);
            } else {
                puan = Character.isLetter(harf) ? Character.toLowerCase(harf) - 96 : 0;
            }

            // Only one digit-sum pass is made: Turkish 'Z' is 29 -> 11 and stays 11, not 2.
            // Outside "tr", 'ç' is 231 - 96 = 135 -> 9.
            if (puan > 9) {
                puan = rakamlariTopla(puan);
            }
            toplam = toplam + puan;
        }
        // Again a single pass: a total of 145 becomes 10.
        if (toplam > 99) {
            toplam = rakamlariTopla(toplam);
        }
        return toplam;
    }

    /**
     * Sums decimal digits with repeated %10 and /10, so 145 gives 5 + 4 + 1 = 10. An input of 0
     * returns 0.
     */
    public static int rakamlariTopla(int sayi) {
        int toplam = 0;
        while (sayi != 0) {
            toplam = toplam + sayi % 10;
            sayi /= 10;
        }
        return toplam;
    }

    public static int isimPuanHesaplaTr(char karakter) {
        int puan = 0;
        // Letters missing from this table, such as Q, W and X, score 0, and so do spaces and
        // digits.
        char[] turkceAlfabe = {'A', 'B', 'C', 'Ç', 'D', 'E', 'F', 'G', 'Ğ', 'H', 'I', 'İ', 'J', 'K', 'L', 'M', 'N', 'O', 'Ö', 'P', 'R', 'S', 'Ş', 'T', 'U', 'Ü', 'V', 'Y', 'Z'};
        // Character.toUpperCase does not depend on locale, so both 'i' and 'ı' become 'I' and
        // score 11, while 'İ' scores 12.
        char buyukHarf = Character.toUpperCase(karakter);

        for (int i = 0; i < turkceAlfabe.length; i++) {
            if (turkceAlfabe[i] == buyukHarf) {
                puan = i + 1; // A harfi 1, B harfi 2, C harfi 3, vb. şeklinde puanlanır
                break;
            }
        }

        return puan;
    }

    /**
     * A tie, including both names scoring 0, returns the resource text instead of a name.
     */
    public static String baskinTarafBul(NamesObj namesObj, int ad1Puan, int ad2Puan) {
        String baskin = "";
        if (ad1Puan == ad2Puan) {
            baskin = match;
        } else if (ad1Puan > ad2Puan) {
            baskin = namesObj.getName1();
        } else {
            baskin = namesObj.getName2();
        }
        return baskin;
    }

    /**
     * String.toUpperCase uses the default locale, so 'i' becomes 'İ' (12) under a Turkish locale
     * and 'I' (11) otherwise. Characters missing from the table, such as Q, add nothing.
     */
    public static int numarolojikAskUyumuHesapla(String ad1, String ad2) {
        // 1. Her harfi Pisagor sistemine göre toplamasını yapıyoruz.
        Map<Character, Integer> pisagorSistemi = new HashMap<>();
        pisagorSistemi.put('A', 1);
        pisagorSistemi.put('B', 2);
        pisagorSistemi.put('C', 3);
        pisagorSistemi.put('Ç', 4);
        pisagorSistemi.put('D', 5);
        pisagorSistemi.put('E', 6);
        pisagorSistemi.put('F', 7);
        pisagorSistemi.put('G', 8);
        pisagorSistemi.put('Ğ', 9);
        pisagorSistemi.put('H', 10);
        pisagorSistemi.put('I', 11);
        pisagorSistemi.put('İ', 12);
        pisagorSistemi.put('J', 13);
        pisagorSistemi.put('K', 14);
        pisagorSistemi.put('L', 15);
        pisagorSistemi.put('M', 16);
        pisagorSistemi.put('N', 17);
        pisagorSistemi.put('O', 18);
        pisagorSistemi.put('Ö', 19);
        pisagorSistemi.put('P', 20);
        pisagorSistemi.put('R', 21);
        pisagorSistemi.put('S', 22);
        pisagorSistemi.put('Ş', 23);
        pisagorSistemi.put('T', 24);
        pisagorSistemi.put('U', 25);
        pisagorSistemi.put('Ü', 26);
        pisagorSistemi.put('V', 27);
        pisagorSistemi.put('Y', 28);
        pisagorSistemi.put('Z', 29);
        pisagorSistemi.put('X', 30);
        pisagorSistemi.put('W', 31);

        int toplam1 = 0;
        for (char harf : ad1.toUpperCase().toCharArray()) {
            if (pisagorSistemi.containsKey(harf)) {
                toplam1 += pisagorSistemi.get(harf);
            }
        }

        int toplam2 = 0;
        for (char harf : ad2.toUpperCase().toCharArray()) {
            if (pisagorSistemi.containsKey(harf)) {
                toplam2 += pisagorSistemi.get(harf);
            }
        }

        // 2. Toplamları çıkarıyoruz ve mutlak değerini alıyoruz.
        int fark = Math.abs(toplam1 - toplam2);

        // 3. Farkı 2 ile çarpıyoruz.
        int uyum = fark * 2;

        // 4. Eğer sonuç %100'den büyükse, sadece fark sonucu kullanıyoruz. Aksi takdirde, sonucu döndürüyoruz.
        if (uyum > 100) {
            // Differences above 50 would double past 100, so they are returned undoubled and the
            // result can exceed 100: a difference of 60 returns 60, and one of 150 returns 150.
            return fark;
        } else {
            // Example: "Ali" is 1 + 15 + 11 = 27 and "Can" is 3 + 1 + 17 = 21. The difference of 6
            // doubles to 12, or to 14 when 'i' maps to 'İ'.
            return uyum;
        }
    }


    /*Harf sıklığı uyumunu hesaplama*/
    /*
    * Frekans uyumu hesaplamada her harfin frekansını (sıklığını) bulup, bu frekansları karşılaştırıyoruz.
    * Ortak harf sayısını, harf sayısı fazla olan adın harf sayısına bölerek yüzde bir uyum değeri hesaplıyoruz.
    * Elde edilen uyum değeri %30'dan az ise, bunu 2 ile çarpıyoruz.
    * Bu kod, verilen iki ad arasındaki harf sıklığı uyumunu hesaplar ve sonucu döndürür.
    * Bu sonuç, adların harf sıklıklarına göre ne kadar uyumlu olduklarını yüzde olarak ifade eder.
    */
    public static double harfSikligiUyumuHesapla(String ad1, String ad2) {
        // Adların harf frekanslarını hesaplayacağız.
        Map<Character, Integer> frekans1 = harfFrekans(ad1);
        Map<Character, Integer> frekans2 = harfFrekans(ad2);

        // Uyum skorumuzu tutacak değişkeni oluşturalım.
        double uyum = 0;

        // Ortak harfleri bulalım.
        for (char harf : frekans1.keySet()) {
            if (frekans2.containsKey(harf)) {
                // Each shared letter counts up to its smaller frequency, so two A's against one A
                // adds 1.
                uyum += Math.min(frekans1.get(harf), frekans2.get(harf));
            }
        }

        // Uyum skorunu %100'lük bir değere dönüştürelim.
        double enYuksekUyum = Math.max(frekans1.values().stream().mapToInt(Integer::intValue).sum(),
                frekans2.values().stream().mapToInt(Integer::intValue).sum());
        // Divides by the larger letter total: "Ali" and "Can" share only A, giving 1 / 3 × 100 ≈
        // 33.3. If neither name had a letter this would be 0 / 0, giving NaN.
        double yuzdeUyum = (uyum / enYuksekUyum) * 100;

        if (yuzdeUyum < 30) {
            // Scores under 30 are doubled, so sharing 1 of 6 letters gives 16.7, which becomes
            // 33.3. Doubled results stay below 60.
            yuzdeUyum *= 2;
        }

        return yuzdeUyum;
    }

    /**
     * Counts letters after uppercasing with the default locale, so 'a' and 'A' share a key. Spaces
     * and other non-letters are skipped.
     */
    public static Map<Character, Integer> harfFrekans(String ad) {
        Map<Character, Integer> frekans = new HashMap<>();

        // Adı büyük harflere çevirerek harflerin sıklığını hesaplayalım.
        for (char harf : ad.toUpperCase().toCharArray()) {
            // Boşluk ve diğer karakterleri atlayalım.
            if (Character.isLetter(harf)) {
                frekans.put(harf, frekans.getOrDefault(harf, 0) + 1);
            }
        }

        return frekans;
    }
}
