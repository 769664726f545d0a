/*
 * Runs a Feistel loop over two 32-bit halves: each round XORs one half with a subkey, mixes its
 * four bytes through four lookup tables into the other half, then swaps. Decryption reverses the
 * key array in place for the rounds and reverses it back afterwards.
 */
package com.velsalin;

public final class BlockCipher {
    public static void crypt(int first, int second, boolean isEncrypt, int rounds, int[] key, int[][] table, int[] output) {
        // decryption uses the subkeys in reverse order
        if (!isEncrypt) {
            reverseKeys(key);
        }

        int i;
        for (i = 0; i < rounds; ++i) {
            int mixed = first ^ key[i];
            int sum = table[0][mixed >>> 24] + table[1][mixed >>> 16 & 255];
            int next = second ^ (table[2][mixed >>> 8 & 255] ^ sum) + table[3][mixed & 255];
            second = mixed;
            first = next;
        }

        // The last two subkeys whiten the halves, which are then written to output in swapped
        // order; i is reused here to hold the second output word.
        i = first ^ key[key.length - 2];
        int last = second ^ key[key.length - 1];
        // Reversing again gives the caller's key array back in its original order.
        if (!isEncrypt) {
            reverseKeys(key);
        }

        output[0] = last;
        output[1] = i;
    }

    private static void reverseKeys(int[] keys) {
        for (int i = 0; i < keys.length / 2; ++i) {
            int temp = keys[i];
            keys[i] = keys[keys.length - i - 1];
            keys[keys.length - i - 1] = temp;
        }

    }
}
