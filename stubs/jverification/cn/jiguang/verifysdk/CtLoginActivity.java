/** Stand-in for JVerification (cn.jiguang.verifysdk): the China Telecom auth page; only its class identity is used. */
package cn.jiguang.verifysdk;

import android.app.Activity;

public class CtLoginActivity extends Activity {
}
