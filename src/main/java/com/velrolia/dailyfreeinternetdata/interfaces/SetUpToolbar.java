/*
 * Declares one method that maps a string argument to a string result.
 */
package com.velrolia.dailyfreeinternetdata.interfaces;

public interface SetUpToolbar {
    public String setUpToolbar(String param);
}
