/*
 * Turns a set of held input codes, a word of extra flag bits and six per-axis values into a button
 * bitmask and two trigger levels. computeFlags ORs one bit per known code into extraFlags. buttons
 * then adds bit 0x10000 or 0x20000 when leftTrigger or rightTrigger is above zero. Each trigger is
 * the larger of its maxima slot and 0xFF, with 0xFF counting only when a matching code is held.
 * Every result is recomputed from the public mutable fields on each call, so callers change the
 * state by editing codes, extraFlags or maxima directly.
 */
package app.media;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class GamepadState {
    /**
     * A code in either of these sets lifts leftTrigger or rightTrigger to 0xFF.
     */
    public static final Set firstCodes = SetsKt.setOf(new Integer[] { Integer.valueOf(0x68), Integer.valueOf(0xc2) });
    /**
     * Only rightTrigger reads this set; leftTrigger reads firstCodes alone.
     */
    public static final Set secondCodes = SetsKt.setOf(new Integer[] { Integer.valueOf(0x69), Integer.valueOf(0xc3) });
    /**
     * Each key maps to one bit, and some bits are reached from two keys (0x60 and 0xbc both give
     * 0x1000); OR makes such overlaps harmless.
     */
    public static final Object flagMap = MapsKt.mapOf(new Pair[] {
            new Pair(Integer.valueOf(0x13), Integer.valueOf(1)),    // 0x01
            new Pair(Integer.valueOf(0x14), Integer.valueOf(2)),    // 0x02
            new Pair(Integer.valueOf(0x15), Integer.valueOf(4)),    // 0x04
            new Pair(Integer.valueOf(0x16), Integer.valueOf(8)),    // 0x08
            new Pair(Integer.valueOf(0x6c), Integer.valueOf(0x10)), // 0x10
            new Pair(Integer.valueOf(0x6a), Integer.valueOf(0x40)), // 0x40
            new Pair(Integer.valueOf(0x6b), Integer.valueOf(0x80)), // 0x80
            new Pair(Integer.valueOf(0x66), Integer.valueOf(0x100)),// 0x100
            new Pair(Integer.valueOf(0x67), Integer.valueOf(0x200)),// 0x200
            new Pair(Integer.valueOf(0x60), Integer.valueOf(0x1000)),// 0x1000
            new Pair(Integer.valueOf(0x61), Integer.valueOf(0x2000)),// 0x2000
            new Pair(Integer.valueOf(0x63), Integer.valueOf(0x4000)),// 0x4000
            new Pair(Integer.valueOf(0x64), Integer.valueOf(0x8000)),// 0x8000
            new Pair(Integer.valueOf(0xbc), Integer.valueOf(0x1000)),// 0x1000
            new Pair(Integer.valueOf(0xbd), Integer.valueOf(0x2000)),// 0x2000
            new Pair(Integer.valueOf(0xbe), Integer.valueOf(0x4000)),// 0x4000
            new Pair(Integer.valueOf(0xbf), Integer.valueOf(0x8000)),// 0x8000
            new Pair(Integer.valueOf(0xc0), Integer.valueOf(0x100)),// 0x100
            new Pair(Integer.valueOf(0xc1), Integer.valueOf(0x200)),// 0x200
            new Pair(Integer.valueOf(0xc5), Integer.valueOf(0x10)), // 0x10
            new Pair(Integer.valueOf(0xc6), Integer.valueOf(0x40)), // 0x40
            new Pair(Integer.valueOf(0xc7), Integer.valueOf(0x80)), // 0x80
    });

    /**
     * Elements must be Number instances. Each is narrowed with intValue before lookup, so a Long
     * 0x13 matches just as an Integer does.
     */
    public final LinkedHashSet codes = new LinkedHashSet();
    public int extraFlags = 0;
    /**
     * Slots 4 and 5 feed leftTrigger and rightTrigger, so a replacement array needs at least six
     * entries.
     */
    public int[] maxima = new int[] { 0, 0, 0, 0, 0, 0 };

    public final int computeFlags() {
        int result = extraFlags;
        for (Object element : codes) {
            int code = ((Number) element).intValue();
            Integer flag = (Integer) ((Map) flagMap).get(code);
            // Codes absent from flagMap add nothing; e.g. extraFlags 0 with codes {0x13, 0x6c,
            // 0x99} gives 0x1 | 0x10 = 0x11.
            result |= flag != null ? flag.intValue() : 0;
        }
        return result;
    }

    public final int buttons() {
        int flags = computeFlags();
        if (leftTrigger() > 0) flags |= 0x10000;
        if (rightTrigger() > 0) flags |= 0x20000;
        return flags;
    }

    public final int leftTrigger() {
        int idx = 4;
        int base = maxima[idx];
        LinkedHashSet cs = codes;
        boolean any = false;
        if (cs != null && !cs.isEmpty()) {
            for (Object code : codes) {
                if (firstCodes.contains(((Number) code).intValue())) { any = true; break; }
            }
            // One firstCodes match is enough; e.g. maxima[4] = 0x40 with 0x68 held gives max(0x40,
            // 0xFF) = 0xFF, and without a match the result stays 0x40.
            return Math.max(base, any ? 0xFF : 0);
        }
        // Taking the max with 0 keeps the result from going below zero even if the slot holds a
        // negative value.
        return Math.max(base, 0);
    }

    /**
     * Same rule as leftTrigger but with maxima slot 5 and secondCodes.
     */
    public final int rightTrigger() {
        int idx = 5;
        int base = maxima[idx];
        LinkedHashSet cs = codes;
        boolean any = false;
        if (cs != null && !cs.isEmpty()) {
            for (Object code : codes) {
                if (secondCodes.contains(((Number) code).intValue())) { any = true; break; }
            }
            return Math.max(base, any ? 0xFF : 0);
        }
        return Math.max(base, 0);
    }
}
