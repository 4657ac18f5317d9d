// Stand-in for a renamed class of AndroidX core: WindowInsetsCompat.BuilderImpl30 (sets insets per type on WindowInsets.Builder).
package app.core;

public class InsetsBuilder30 extends InsetsBuilder29 {
    public InsetsBuilder30(InsetsCompat insets) {
        super(insets);
    }

    @Override
    public InsetsCompat build() {
        for (int i = 0; i < 9; i++) {
            if (typeInsets[i] != null) {
                platformBuilder.setInsets(InsetsImplBase.toPlatformType(1 << i), typeInsets[i].toPlatformInsets());
            }
        }
        return new InsetsCompat(platformBuilder.build());
    }
}
