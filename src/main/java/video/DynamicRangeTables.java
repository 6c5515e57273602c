package video;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/** Which encoder-profile values a dynamic range accepts. */
public final class DynamicRangeTables {
    // Dynamic-range encoding -> HDR formats (0 none, 1 HLG, 2 HDR10, 3 HDR10+, 4 Dolby Vision).
    public static final HashMap<Integer, Set<Integer>> ENCODINGS = new HashMap<>();
    // Dynamic-range bit depth (0 unspecified) -> profile bit depths.
    public static final HashMap<Integer, Set<Integer>> BIT_DEPTHS = new HashMap<>();

    static {
        put(ENCODINGS, 1, 0);
        put(ENCODINGS, 2, 1, 2, 3, 4);
        put(ENCODINGS, 3, 1);
        put(ENCODINGS, 4, 2);
        put(ENCODINGS, 5, 3);
        put(ENCODINGS, 6, 4);
        put(BIT_DEPTHS, 0, 8, 10);
        put(BIT_DEPTHS, 8, 8);
        put(BIT_DEPTHS, 10, 10);
    }

    private DynamicRangeTables() {}

    private static void put(HashMap<Integer, Set<Integer>> table, int key, Integer... values) {
        table.put(key, new HashSet<>(Arrays.asList(values)));
    }
}
