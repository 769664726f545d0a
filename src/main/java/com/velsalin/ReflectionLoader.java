package com.velsalin;

/**
 * Loads the SDK's environment checks by reflection (MHB.startProc and beginRequest). Their class
 * names are hidden and not in the tree, so nothing is loaded: null, and the caller's check fails
 * (startProc reports failure, fetchData / fetchPreData report 094).
 */
public final class ReflectionLoader {

    private ReflectionLoader() {
    }

    public static Object loadClass(int first, char second, int third) {
        return null;
    }
}
