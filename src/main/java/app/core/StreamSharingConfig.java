/*
 * Wraps a MutableOptions set for a stream-sharing use case. The options-taking constructor
 * validates the target class and fills in capture type, target class and target name in the
 * options it is given; getSessionConfig wraps OptionsSnapshot.copyOf of the current options in a
 * SharedStreamConfig, and setOption stores capture-request values with REQUIRED priority.
 */
package app.core;

import android.hardware.camera2.CaptureRequest;

import java.util.UUID;

public final class StreamSharingConfig implements OptionsHolder, SessionConfigProvider {
    public final int variant;
    public final MutableOptions config;

    public StreamSharingConfig() {
        this.variant = 0;
        this.config = MutableOptions.create();
    }

    @Override
    public final Config getConfig() {
        // Only instances from the options constructor return their options; a variant 0 instance
        // throws a NullPointerException here.
        switch (this.variant) {
            case 0:
                throw null;
            default:
                return this.config;
        }
    }

    @Override
    public CameraKeys getSessionConfig() {
        return new SharedStreamConfig(OptionsSnapshot.copyOf(this.config));
    }

    public StreamSharingConfig(MutableOptions mutableOptions) {
        this.variant = 1;
        this.config = mutableOptions;
        OptionKey optionKey = TargetConfig.TARGET_CLASS;
        Class cls = null;
        // retrieve signals a missing option with IllegalArgumentException, which is treated as
        // absent and leaves cls null.
        try {
            cls = (Class) mutableOptions.retrieve(optionKey);
        } catch (IllegalArgumentException unused) {
        }
        // An absent target class or StreamSharingUseCase is accepted and then set explicitly; any
        // other class is rejected below. The inserts write into the caller's MutableOptions, since
        // config is that same object.
        if (cls == null || cls.equals(StreamSharingUseCase.class)) {
            this.config.insert(CameraKeys.CAPTURE_TYPE, UseCaseType.STREAM_SHARING);
            this.config.insert(TargetConfig.TARGET_CLASS, StreamSharingUseCase.class);
            MutableOptions mutableOptions2 = this.config;
            OptionKey optionKey2 = TargetConfig.TARGET_NAME;
            Object obj = null;
            try {
                obj = mutableOptions2.retrieve(optionKey2);
            } catch (IllegalArgumentException unused2) {
            }
            // A preset target name is kept; otherwise one is generated as the canonical class
            // name, a hyphen and a random UUID, so it differs on every construction.
            if (obj == null) {
                String canonicalName = StreamSharingUseCase.class.getCanonicalName();
                StringBuilder sb = new StringBuilder();
                sb.append(canonicalName);
                sb.append("-");
                sb.append(UUID.randomUUID());
                this.config.insert(TargetConfig.TARGET_NAME, sb.toString());
                return;
            }
            return;
        }
        throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
    }

    public void setOption(CaptureRequest.Key key, Object obj) {
        this.config.insertWithPriority(CaptureRequestOptions.optionFor(key), OptionPriority.REQUIRED, obj);
    }
}
