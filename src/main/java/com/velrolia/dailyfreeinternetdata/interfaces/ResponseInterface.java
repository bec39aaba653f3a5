/*
 * Callbacks for a JSON success or an error message, each carrying the caller's tag.
 */
package com.velrolia.dailyfreeinternetdata.interfaces;

import org.json.JSONObject;

public interface ResponseInterface {
    void onSuccess(JSONObject response, String tag);
    void onError(String errorMessage, String tag);
}
