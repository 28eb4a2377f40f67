package com.landefen;

/** Page six of the recovery guide. */
public class RecoveryGuide06 extends RecoveryGuidePage {
    public RecoveryGuide06() {
        super(R.layout.recovery_guide06, R.id.BackButton06, R.id.ForwardButton06,
                R.id.recovery06Webview, R.string.recovery_guide06, RecoveryGuide07.class);
    }
}
