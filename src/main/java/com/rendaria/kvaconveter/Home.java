/*
 * Empty activity that the converter screen starts when the user presses back.
 */
package com.rendaria.kvaconveter;

import android.app.Activity;

public class Home extends Activity {
}
