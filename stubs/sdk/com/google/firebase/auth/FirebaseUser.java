package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's user: the phone number it signed in with.
 */
public class FirebaseUser {
    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
