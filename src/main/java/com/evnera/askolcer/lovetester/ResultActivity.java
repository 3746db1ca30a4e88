package com.evnera.askolcer.lovetester;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.nikartm.button.FitButton;

/**
 * Shows the result that NamesActivity computed. NamesActivity has finished, so closing this
 * screen goes back to the menu.
 */
public class ResultActivity extends AppCompatActivity {

    TextView resultTxt;
    FitButton mainmenuBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        resultTxt = findViewById(R.id.resultTxt);
        mainmenuBtn = findViewById(R.id.mainmenuBtn);

        resultTxt.setText(getIntent().getStringExtra("result"));
        mainmenuBtn.setOnClickListener(view -> finish());
    }
}
