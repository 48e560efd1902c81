package com.google.gson.internal;

/**
 * A named phase of a request or response pipeline (see pipeline.PhaseEntries). Phases compare by
 * identity: two phases with the same name are still different phases.
 */
public final class idq2 {
    public final String name;
    public final int kind;

    public idq2(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "Phase('" + name + "')";
    }
}
