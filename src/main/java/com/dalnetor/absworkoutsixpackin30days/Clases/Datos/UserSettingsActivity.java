/*
 * Builds its whole screen from the user_settings resource, and each row saves under its key in the
 * default preferences: opening it shows both switches on, and unticking one stores false.
 */
package com.dalnetor.absworkoutsixpackin30days.Clases.Datos;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.dalnetor.absworkoutsixpackin30days.R;

/**
 * The switches that the class screens read from the default preferences: "voz" (spoken messages)
 * and "pito" (whistle).
 */
public class UserSettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.user_settings);
    }
}
