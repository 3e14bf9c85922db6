/** Stand-in for JVerification (cn.jiguang.verifysdk): result of loginAuth; content is the login token on code 6000. */
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
