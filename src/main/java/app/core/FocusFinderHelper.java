/*
 * Geometry helpers for directional focus search over rectangles, keyed by the Android View
 * direction codes 17, 33, 66 and 130 for left, up, right and down; any other code throws
 * IllegalArgumentException. They test whether a candidate lies in the source's beam, whether it
 * lies beyond the source, how wide the gap to its facing edge is, and how far apart the centers
 * are on the cross axis. isBetterCandidate combines the beam test with the current best's edges
 * and the candidate's gap to decide whether an in-beam candidate beats an out-of-beam best.
 */
package app.core;

import android.graphics.Rect;

public abstract class FocusFinderHelper {
    public static boolean isBetterCandidate(int i, Rect rect, Rect candidate, Rect currentBest) {
        boolean inBeam = isOverlappingInDirection(i, rect, candidate);
        boolean inBeamBest = isOverlappingInDirection(i, rect, currentBest);
        if (!inBeamBest && inBeam) {
            // The current best is treated as a real rival only if it lies fully past the source's
            // leading edge; otherwise the in-beam candidate wins at once, for example for up when
            // the best's bottom is below rect.top.
            switch (i) {
                case 17:
                    if (rect.left < currentBest.right) {
                        return true;
                    }
                    break;
                case 33:
                    if (rect.top < currentBest.bottom) {
                        return true;
                    }
                    break;
                case 66:
                    if (rect.right > currentBest.left) {
                        return true;
                    }
                    break;
                case 130:
                    if (rect.bottom > currentBest.top) {
                        return true;
                    }
                    break;
                default:
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }

            // For left and right an in-beam candidate always beats an out-of-beam best, so only up
            // and down go on to compare distances.
            if (i == 17 || i == 66) {
                return true;
            }

            int distance = getGapInDirection(i, rect, candidate);
            int threshold = 0;

            switch (i) {
                case 17:
                    threshold = rect.left - currentBest.left;
                    break;
                case 33:
                    threshold = rect.top - currentBest.top;
                    break;
                case 66:
                    threshold = currentBest.right - rect.right;
                    break;
                case 130:
                    threshold = currentBest.bottom - rect.bottom;
                    break;
                default:
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }

            // The threshold is the distance to the best's far edge, floored at 1 so a touching
            // candidate with gap 0 still wins; for up with rect.top 100 and best.top 40 the bar is
            // 60, so a candidate gap of 30 wins and a gap of 80 does not.
            if (distance < Math.max(1, threshold)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOverlappingInDirection(int i, Rect source, Rect dest) {
        switch (i) {
            case 17:
            case 66:
                // Left and right use the source's vertical span as the beam, and the comparisons
                // are inclusive, so rectangles whose edges only touch still count as overlapping.
                return dest.bottom >= source.top && dest.top <= source.bottom;
            case 33:
                return dest.right >= source.left && dest.left <= source.right;
            case 130:
                return dest.right >= source.left && dest.left <= source.right;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    public static boolean isBeyondCandidate(int i, Rect source, Rect candidate) {
        switch (i) {
            case 17:
                // For left the candidate must extend further left than the source and end before
                // the source's right edge; with source 100..200, a candidate spanning 50..150
                // qualifies, and one spanning 50..250 does not.
                return (source.right > candidate.right || source.left >= candidate.right) && source.left > candidate.left;
            case 33:
                return (source.bottom > candidate.bottom || source.top >= candidate.bottom) && source.top > candidate.top;
            case 66:
                return (source.left < candidate.left || source.right <= candidate.left) && source.right < candidate.right;
            case 130:
                return (source.top < candidate.top || source.bottom <= candidate.top) && source.bottom < candidate.bottom;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    public static int getGapInDirection(int i, Rect source, Rect candidate) {
        switch (i) {
            case 17:
                // The gap is measured from the source's leading edge to the candidate's facing
                // edge and clamped at 0 for overlap; for example source.left 100 and
                // candidate.right 70 give 30.
                return Math.max(0, source.left - candidate.right);
            case 33:
                return Math.max(0, source.top - candidate.bottom);
            case 66:
                return Math.max(0, candidate.left - source.right);
            case 130:
                return Math.max(0, candidate.top - source.bottom);
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    public static int getCenterDistance(int i, Rect source, Rect candidate) {
        switch (i) {
            case 17:
                // Left and right compare vertical centers, with the height halved by integer
                // division, so top 10 and height 5 give center 12.
                return Math.abs((source.height() / 2 + source.top) - (candidate.height() / 2 + candidate.top));
            case 33:
                return Math.abs((source.width() / 2 + source.left) - (candidate.width() / 2 + candidate.left));
            case 66:
                return Math.abs((source.height() / 2 + source.top) - (candidate.height() / 2 + candidate.top));
            case 130:
                return Math.abs((source.width() / 2 + source.left) - (candidate.width() / 2 + candidate.left));
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }
}
