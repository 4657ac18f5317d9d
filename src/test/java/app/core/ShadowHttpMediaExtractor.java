package app.core;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's media extractor (native on Android): an http(s) source is fetched
 * with its request headers, as the native extractor does, and its bytes are read as one H.264
 * video track of 320x240 in frames of 512 bytes, 16 a second. A test may
 * give the next source a sound track as well ({@link #withSound}). The samples of the selected
 * tracks come in time order, and after the last one the track index is -1, as on a device. A
 * refused fetch fails like the native extractor ("Failed to instantiate extractor").
 */
@Implements(MediaExtractor.class)
public class ShadowHttpMediaExtractor {
    private static final int SAMPLE_SIZE = 512;
    private static final int FRAME_RATE = 16;
    /** The bytes of the last source fetched. */
    public static volatile byte[] lastFetched;
    private static volatile Sound sound;

    private record Sound(int channels, int sampleRate, long durationUs) {}

    private record Sample(int track, long timeUs, byte[] data) {}

    private final List<MediaFormat> formats = new ArrayList<>();
    private final List<Sample> samples = new ArrayList<>();
    private final Set<Integer> selected = new HashSet<>();
    private int next;

    /** The next source also has a track of silent 16-bit sound, as its decoder puts it out. */
    static void withSound(int channels, int sampleRate, long durationUs) {
        sound = new Sound(channels, sampleRate, durationUs);
    }

    @Implementation
    protected void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(uri.toString()).openConnection();
        if (headers != null) {
            headers.forEach(c::setRequestProperty);
        }
        if (c.getResponseCode() != 200) {
            throw new IOException("Failed to instantiate extractor.");
        }
        byte[] data;
        try (InputStream in = c.getInputStream()) {
            data = in.readAllBytes();
        }
        lastFetched = data;
        int count = (data.length + SAMPLE_SIZE - 1) / SAMPLE_SIZE;
        MediaFormat video = MediaFormat.createVideoFormat("video/avc", 320, 240);
        video.setLong(MediaFormat.KEY_DURATION, count * 1_000_000L / FRAME_RATE);
        formats.add(video);
        for (int i = 0; i < count; i++) {
            byte[] sample = new byte[Math.min(SAMPLE_SIZE, data.length - i * SAMPLE_SIZE)];
            System.arraycopy(data, i * SAMPLE_SIZE, sample, 0, sample.length);
            samples.add(new Sample(0, i * 1_000_000L / FRAME_RATE, sample));
        }
        Sound s = sound;
        sound = null;
        if (s != null) {
            MediaFormat audio = MediaFormat.createAudioFormat("audio/mp4a-latm", s.sampleRate, s.channels);
            audio.setLong(MediaFormat.KEY_DURATION, s.durationUs);
            formats.add(audio);
            int frameSize = 2 * s.channels;
            long frames = s.sampleRate * s.durationUs / 1_000_000L;
            int framesPerSample = SAMPLE_SIZE / frameSize;
            for (long f = 0; f < frames; f += framesPerSample) {
                byte[] sample = new byte[(int) Math.min(framesPerSample, frames - f) * frameSize];
                samples.add(new Sample(1, f * 1_000_000L / s.sampleRate, sample));
            }
            samples.sort(Comparator.comparingLong(Sample::timeUs));
        }
    }

    @Implementation
    protected int getTrackCount() {
        return formats.size();
    }

    @Implementation
    protected MediaFormat getTrackFormat(int index) {
        return formats.get(index);
    }

    @Implementation
    protected void selectTrack(int index) {
        selected.add(index);
    }

    private Sample current() {
        while (next < samples.size() && !selected.contains(samples.get(next).track)) {
            next++;
        }
        return next < samples.size() ? samples.get(next) : null;
    }

    @Implementation
    protected int getSampleTrackIndex() {
        Sample sample = current();
        return sample == null ? -1 : sample.track;
    }

    @Implementation
    protected long getSampleTime() {
        Sample sample = current();
        return sample == null ? -1 : sample.timeUs;
    }

    @Implementation
    protected int readSampleData(ByteBuffer buffer, int offset) {
        Sample sample = current();
        if (sample == null) {
            return -1;
        }
        buffer.position(offset);
        buffer.put(sample.data);
        return sample.data.length;
    }

    @Implementation
    protected boolean advance() {
        next++;
        return current() != null;
    }
}
