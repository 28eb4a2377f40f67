package com.landefen;

/** Page five of the recovery guide. */
public class RecoveryGuide05 extends RecoveryGuidePage {
    public RecoveryGuide05() {
        super(R.layout.recovery_guide05, R.id.BackButton05, R.id.ForwardButton05,
                R.id.recovery05Webview, R.string.recovery_guide05, RecoveryGuide06.class);
    }
}
