// Stand-in for a Material app-bar class (Material is no dependency; off the job path).
package com.google.android.material.appbar.model;

public class AppBarModel {
    public interface OnClickListener {
    }
}
