/*
 * Final class whose only constructor is private, so it cannot be instantiated. It declares no
 * members.
 */
package com.drataza.camera.mylibrary2;

public final class ConstantsHolder {

    private ConstantsHolder() {
    }
}
