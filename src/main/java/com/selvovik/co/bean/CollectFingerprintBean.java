package com.selvovik.co.bean;

/**
 * One of the three takes of a fingerprint collection: its label ("First time"...) and its picture
 * on the way to the server (the local file, then the server path in imageUrlPathValue).
 */
public class CollectFingerprintBean extends UploadBean {

    private String fingerprintSequence;

    public String getFingerprintSequence() {
        return fingerprintSequence;
    }

    public void setFingerprintSequence(String fingerprintSequence) {
        this.fingerprintSequence = fingerprintSequence;
    }

    /**
     * Whether the take's picture has reached the server.
     */
    public boolean isCollected() {
        return getIsUploadSuccess() && getImageUrlPathValue() != null && !getImageUrlPathValue().isEmpty();
    }
}
