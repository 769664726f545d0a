package com.velsalin;

/**
 * Taiwan ID number check: a letter, 1 or 2 (8 or 9 for the new resident certificate), eight
 * digits, and the check sum. configure(String) throws when the number is not valid.
 */
public final class IdNumberValidator {
    /** The two-digit value of each first letter, A to Z. */
    private static final int[] LETTER_VALUES = {
        10, 11, 12, 13, 14, 15, 16, 17, 34, 18, 19, 20, 21,
        22, 35, 23, 24, 25, 26, 27, 28, 29, 32, 30, 31, 33
    };

    public void configure(String idNumber) throws Exception {
        if (idNumber == null || !idNumber.matches("[A-Z][1289][0-9]{8}")) {
            throw new Exception("invalid ID number format");
        }
        int letter = LETTER_VALUES[idNumber.charAt(0) - 'A'];
        int sum = letter / 10 + (letter % 10) * 9;
        for (int i = 1; i <= 8; i++) {
            sum += (idNumber.charAt(i) - '0') * (9 - i);
        }
        sum += idNumber.charAt(9) - '0';
        if (sum % 10 != 0) {
            throw new Exception("invalid ID number check sum");
        }
    }
}
