// Stand-in for Google Analytics' internal command names (Firebase Analytics is not served): the commands an argument-count check names.
package com.google.android.gms.internal.measurement;

public enum zzbl {
    ADD, AND, APPLY, ASSIGN, BITWISE_AND, BITWISE_OR, BITWISE_XOR, BREAK, CALL, CONST, CONTINUE, EQUALS, FN, FOR_IN, GET, IF, NOT, OR, RETURN, SET_PROPERTY, SUBTRACT, SWITCH, TERNARY, TYPEOF, UNDEFINED, VAR
}
