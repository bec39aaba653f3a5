/*
 * Plain holder for one list section: a title and its rows, each row a string map; both stay null
 * until set.
 */
package com.velrolia.dailyfreeinternetdata.model;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One section of a sectioned list: its header title and its item maps.
 */
public class DataModel {
    private String headerTitle;
    private ArrayList<HashMap<String, String>> allItemsInSection;

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this model.
     */
    public ArrayList<HashMap<String, String>> getAllItemsInSection() {
        return allItemsInSection;
    }

    public void setAllItemsInSection(ArrayList<HashMap<String, String>> allItemsInSection) {
        this.allItemsInSection = allItemsInSection;
    }
}
