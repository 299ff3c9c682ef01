// Stand-in for the Pangle ad SDK (not served): no real ads, no server. Every load returns one
// blank ad, callbacks arrive on the main thread as the SDK's do.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    String codeId;
    float width;
    float height;

    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
