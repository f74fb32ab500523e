// Stand-in for a Material app-bar class that the served Material lacks (off the job path).
package com.google.android.material.appbar.model;

public class ButtonModel {
}
