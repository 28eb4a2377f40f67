package com.landefen;

/** Page three of the recovery guide. */
public class RecoveryGuide03 extends RecoveryGuidePage {
    public RecoveryGuide03() {
        super(R.layout.recovery_guide03, R.id.BackButton03, R.id.ForwardButton03,
                R.id.recovery03Webview, R.string.recovery_guide03, RecoveryGuide04.class);
    }
}
