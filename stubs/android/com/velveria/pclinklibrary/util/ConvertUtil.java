/*
 * Stand-in for a missing part of the bundled meter library com.velveria.pclinklibrary, whose
 * devices (Bluetooth/serial/NFC meters) can't be had here. Written from its callers.
 */
package com.velveria.pclinklibrary.util;

public class ConvertUtil {

	/**
	 * Ketone is measured as beta-hydroxybutyrate (molar mass about 104.1 g/mol), so
	 * mmol/L = mg/dL / 10.41. For example, 6.2 mg/dL gives about 0.6 mmol/L.
	 */
	public static double convertKetoneMgdlToMmol(double mgdl) {
		return mgdl / 10.41;
	}
}
