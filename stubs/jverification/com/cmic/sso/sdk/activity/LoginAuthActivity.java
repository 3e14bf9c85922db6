/** Stand-in for JVerification's China Mobile auth page (com.cmic.sso.sdk); only its class identity is used. */
package com.cmic.sso.sdk.activity;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
