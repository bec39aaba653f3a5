package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication, which is not served here: the one sign-in the app makes
 * (by phone number) is taken as verified, and the signed-in user is held in memory.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public FirebaseUser signInWithPhoneNumber(String phoneNumber) {
        currentUser = new FirebaseUser(phoneNumber);
        return currentUser;
    }
}
