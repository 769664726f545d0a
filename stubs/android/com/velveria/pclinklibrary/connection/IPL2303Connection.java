/*
 * Stand-in for a missing part of the bundled meter library com.velveria.pclinklibrary, whose
 * devices (Bluetooth/serial/NFC meters) can't be had here. Written from its callers.
 */
package com.velveria.pclinklibrary.connection;

/**
 * Marker implemented by PL2303Connection; nothing calls through this type, so it declares no
 * members here.
 */
public interface IPL2303Connection {
}
