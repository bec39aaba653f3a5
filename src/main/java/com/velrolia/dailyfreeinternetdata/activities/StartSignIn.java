/*
 * Takes a phone number, asks Firebase to sign it in, marks the result OK and replaces itself with
 * ProfileSignUp; an empty number only shows an error.
 */
package com.velrolia.dailyfreeinternetdata.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.velrolia.dailyfreeinternetdata.R;
import com.velrolia.dailyfreeinternetdata.auth.ResultCodes;

/**
 * Phone sign-in, opened by SplashScreen. Once signed in it opens ProfileSignUp, which shows the
 * signed-in number, and finishes.
 */
public class StartSignIn extends AppCompatActivity implements View.OnClickListener {

    private EditText phone;

    /**
     * Factory for callers that start this screen; the intent carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, StartSignIn.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_sign_in);
        phone = (EditText) findViewById(R.id.sign_in_phone);
        findViewById(R.id.sign_in_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String number = phone.getText().toString().trim();
        if (number.isEmpty()) {
            phone.setError(getString(R.string.required));
            return;
        }
        FirebaseAuth.getInstance().signInWithPhoneNumber(number);
        // Set before finish, so a caller that used startActivityForResult receives OK.
        setResult(ResultCodes.OK);
        startActivity(new Intent(this, ProfileSignUp.class));
        finish();
    }
}
