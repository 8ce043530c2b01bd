// Stand-in for the Tencent QQ open SDK's IUiListener, under the obfuscated method names the code
// implements: a(Object) on completion, a(b) on error, a_() on cancel.
package com.tencent.tauth;

public interface IUiListener {

    void a(Object response);

    void a(b error);

    void a_();
}
