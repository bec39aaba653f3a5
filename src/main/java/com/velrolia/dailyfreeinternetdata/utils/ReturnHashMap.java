/*
 * Static helpers for list and drawing code. createItemList turns a server reply's "response" array
 * into string maps, and ceateColorList turns the color palette into maps. drawableToBitmap renders
 * any drawable to a bitmap, and returnPaint builds a centred, shadowed TextPaint from a palette
 * position. returnPaint and ceateColorList share the same color array, so a list position can be
 * passed straight to returnPaint.
 */
package com.velrolia.dailyfreeinternetdata.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReturnHashMap {

    private static final String TAG = ReturnHashMap.class.getSimpleName();
    /**
     * Eleven colours, positions 0 to 10, in the order both ceateColorList and returnPaint use.
     */
    public static int[] color = {Color.BLACK, Color.WHITE, Color.BLUE, Color.DKGRAY, Color.GRAY, Color.GREEN, Color.LTGRAY,
            Color.RED, Color.YELLOW, Color.MAGENTA, Color.CYAN};
    /**
     * Expects a reply shaped like {"response":[{"id":7,"thumbnail_url":..,"original_url":..}]} and
     * yields maps such as id "7". A JSONException stops parsing, and only the items read before it
     * are returned. A missing "response" array gives an empty list.
     */
    public static ArrayList<HashMap<String,String>> createItemList(JSONObject response){
        ArrayList<HashMap<String,String>> itemList = new ArrayList<>();
        Log.d(TAG,"In the ArrayList");
        try {
            JSONArray jsonArray = response.getJSONArray("response");
            for(int i = 0; i < jsonArray.length(); i++){
                HashMap<String,String> hm = new HashMap<>();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int id = jsonObject.getInt("id");
                String thumbnail_url = jsonObject.getString("thumbnail_url");
                String original_url = jsonObject.getString("original_url");
                hm.put("id",Integer.toString(id));
                hm.put("thumbnail_url",thumbnail_url);
                hm.put("original_url",original_url);
                itemList.add(hm);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return itemList;
    }

    /**
     * One map per palette entry, in array order. color_code is the signed decimal ARGB value:
     * Color.BLACK gives "-16777216" and Color.WHITE gives "-1".
     */
    public static ArrayList<HashMap<String, String>> ceateColorList() {
        ArrayList<HashMap<String,String>> itemList = new ArrayList<>();
        for (int aColor : color) {
            Log.d(TAG, "In the Color List");
            HashMap<String, String> hm = new HashMap<>();
            hm.put("color_code", Integer.toString(aColor));
            itemList.add(hm);
        }
        return itemList;

    }
    /**
     * Returns the drawable's own bitmap when it is a BitmapDrawable holding one. Otherwise it
     * draws the drawable into a new ARGB_8888 bitmap at its intrinsic size.
     */
    public static Bitmap drawableToBitmap (Drawable drawable) {
        Log.d(TAG,"In the Bitmap Drawable");
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if(bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        // Drawables with no intrinsic size, such as a ColorDrawable reporting -1, get a 1x1 bitmap
        // filled by their colour.
        if(drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // Single color bitmap will be created of 1x1 pixel
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Resizes the drawable's bounds to the bitmap, and this change stays on the drawable after
        // the call.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }
    // Returns the TextPaint Object
    public static TextPaint returnPaint(float scale, int position){
        Log.d(TAG,"In the Text Paint");
        TextPaint textPaint;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // position must be 0 to 10; any other value throws ArrayIndexOutOfBoundsException.
        textPaint.setColor(color[position]);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        // The size is in pixels, starting from 12; for example, scale 4 gives 16.
        textPaint.setTextSize(12 + scale);
        // The shadow uses the text's own colour with radius 3 and offset 3,3, giving a thickened,
        // blurred look.
        textPaint.setShadowLayer(3f, 3f, 3f, color[position]);
        return textPaint;
    }
}
