package com.velrolia.dailyfreeinternetdata.auth;

/**
 * What an identity provider hands back on a successful sign-in.
 */
public class IdpResponse {
}
