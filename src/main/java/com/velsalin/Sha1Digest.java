/*
 * Expands a seed into 32 bytes with the SHA-1 compression function. digest absorbs the seed
 * big-endian into the 16-word block in wData; finish then repeatedly appends a 64-bit block
 * counter, a marker and the bit length, compresses, and takes 20 bytes from each resulting state
 * until 32 are filled. The hash state in wData[82..86] carries from one counter block to the next
 * instead of being reset. A fresh instance is built for each call.
 */
package com.velsalin;

/**
 * SHA-1 based generator that expands a seed into 32 output bytes.
 */
public final class Sha1Digest {
  /**
   * When the block's last word already holds k seed bytes, these three tables give the shifts that
   * split the 64-bit counter across that word and the next two.
   */
  private static final int[] shiftInitials3 = {0, 40, 48, 56};
  private static final int[] shiftInitials2 = {0, 8, 16, 24};
  private static final int[] shiftInitials1 = {0, 24, 16, 8};
  // padding bit that follows the last message byte, by byte position within the word
  private static final int[] digestBits = {Integer.MIN_VALUE, 8388608, 32768, 128};
  /**
   * Masks keeping only the counter bytes that fit in the low 4-k bytes of the partial word, so the
   * seed bytes above stay intact.
   */
  private static final int[] initialData = {-1, 16777215, 65535, 255};
  /**
   * Latest 20-byte state in big-endian order; position is the next byte to hand out, and 20 means
   * none are left.
   */
  private transient byte[] outputBlock;
  /**
   * Seed bytes absorbed, used for the length field.
   */
  private transient long count;
  // 0..79: message schedule, 81: bytes in the current block, 82..86: hash state
  private transient int[] wData;
  private transient int position;
  /**
   * Counter appended to the seed for each new 20-byte block, starting at 0.
   */
  private transient long blockCount;
  /**
   * 0 before a seed, 1 after absorbing, 2 once output has started.
   */
  private transient int state;
  /**
   * Words 0-4 keep the state after the seed, 5-20 hold a second padding block, and 21-36 save the
   * first block while that one is compressed.
   */
  private transient int[] buffer;

  private Sha1Digest() {
    this.wData = new int[87];
    // The SHA-1 initial hash values.
    this.wData[82] = 1732584193;
    this.wData[83] = -271733879;
    this.wData[84] = -1732584194;
    this.wData[85] = 271733878;
    this.wData[86] = -1009589776;
    this.count = 0L;
    this.buffer = new int[37];
    this.outputBlock = new byte[20];
    this.position = 20;
    this.blockCount = 0L;
    this.state = 0;
  }

  private synchronized void finish(byte[] output) {
    int bufOffset = this.wData[81];
    if (bufOffset != 0) {
      bufOffset = bufOffset + 7 >> 2;
    }
    if (this.state == 0) {
      throw new IllegalStateException("No seed supplied!");
    }
    if (this.state == 1) {
      // Saves the state after the seed before any counter block changes it.
      System.arraycopy(this.wData, 82, this.buffer, 0, 5);
      for (int idx = bufOffset + 3; idx < 18; idx++) {
        this.wData[idx] = 0;
      }
      // The bit length counts the seed plus the 8 counter bytes; a 6-byte seed gives 6*8+64 = 112.
      long bitLength = (this.count << 3) + 64L;
      // Below 48 bytes the length fits in words 14-15 of this block; otherwise it goes into the
      // last two words of the second block in buffer.
      if (this.wData[81] < 48) {
        this.wData[14] = (int) (bitLength >>> 32);
        this.wData[15] = (int) bitLength;
      } else {
        this.buffer[19] = (int) (bitLength >>> 32);
        this.buffer[20] = (int) bitLength;
      }
      this.position = 20;
    }
    this.state = 2;
    // Hands out bytes left from the previous block first; on the first call position is 20, so n
    // is 0.
    int n = this.outputBlock.length - this.position < 32 ? this.outputBlock.length - this.position : 32;
    if (n > 0) {
      System.arraycopy(this.outputBlock, this.position, output, 0, n);
      this.position += n;
    } else {
      n = 0;
    }
    if (n >= 32) {
      return;
    }
    int bytesConsumed = this.wData[81] & 3;
    do {
      // append the block counter to the seed and hash again
      if (bytesConsumed == 0) {
        // In the aligned case the counter fills two whole words and the marker starts the third.
        this.wData[bufOffset] = (int) (this.blockCount >>> 32);
        this.wData[bufOffset + 1] = (int) this.blockCount;
        this.wData[bufOffset + 2] = digestBits[0];
      } else {
        // Otherwise the counter's top bytes fill the rest of the partial word, and the marker
        // lands just after the counter's last byte in the third word.
        this.wData[bufOffset] |= (int) (this.blockCount >>> shiftInitials3[bytesConsumed] & initialData[bytesConsumed]);
        this.wData[bufOffset + 1] = (int) (this.blockCount >>> shiftInitials2[bytesConsumed]);
        this.wData[bufOffset + 2] = (int) (this.blockCount << shiftInitials1[bytesConsumed] | digestBits[bytesConsumed]);
      }
      // compress overwrites words 16-79 with the message schedule, so words 16-17, where the
      // counter spills when the block is nearly full, are saved first.
      if (this.wData[81] > 48) {
        this.buffer[5] = this.wData[16];
        this.buffer[6] = this.wData[17];
      }
      compress(this.wData);
      if (this.wData[81] > 48) {
        // The first block is set aside, the second block from buffer is compressed, and the first
        // is put back so the next counter overwrites the same seed words.
        System.arraycopy(this.wData, 0, this.buffer, 21, 16);
        System.arraycopy(this.buffer, 5, this.wData, 0, 16);
        compress(this.wData);
        System.arraycopy(this.buffer, 21, this.wData, 0, 16);
      }
      this.blockCount++;
      int outIdx = 0;
      for (int wIdx = 0; wIdx < 5; wIdx++) {
        int word = this.wData[wIdx + 82];
        this.outputBlock[outIdx] = (byte) (word >>> 24);
        this.outputBlock[outIdx + 1] = (byte) (word >>> 16);
        this.outputBlock[outIdx + 2] = (byte) (word >>> 8);
        this.outputBlock[outIdx + 3] = (byte) word;
        outIdx += 4;
      }
      // Example: the first pass copies all 20 bytes (n=20), the second copies 12 (n=32) and leaves
      // position at 12.
      this.position = 0;
      int bytesToCopy = this.outputBlock.length < 32 - n ? this.outputBlock.length : 32 - n;
      if (bytesToCopy > 0) {
        System.arraycopy(this.outputBlock, 0, output, n, bytesToCopy);
        n += bytesToCopy;
        this.position += bytesToCopy;
      }
    } while (n < 32);
  }

  /**
   * A null seed throws NullPointerException; an empty seed skips absorb, so only the counter,
   * marker and length are hashed.
   */
  public static byte[] digest(byte[] seed) {
    Sha1Digest digester = new Sha1Digest();
    if (seed == null) {
      throw new NullPointerException("seed == null");
    }
    if (digester.state == 2) {
      System.arraycopy(digester.buffer, 0, digester.wData, 82, 5);
    }
    digester.state = 1;
    if (seed.length != 0) {
      // absorb takes the index of the last byte, not the length.
      absorb(digester.wData, seed, seed.length - 1);
      digester.count += seed.length;
    }
    byte[] result = new byte[32];
    digester.finish(result);
    return result;
  }

  /**
   * Compresses words 0-15 of t: it expands the schedule into words 16-79, runs the four 20-step
   * SHA-1 stages with their standard functions and constants, and adds the result into the state
   * at 82-86.
   */
  private static void compress(int[] t) {
    int sum = t[82];
    int delta = t[83];
    int a = t[84];
    int b = t[85];
    int c = t[86];
    for (int i = 16; i < 80; i++) {
      int xor = t[i - 3] ^ t[i - 8] ^ t[i - 14] ^ t[i - 16];
      t[i] = xor << 1 | xor >>> 31;
    }
    for (int i = 0; i < 20; i++) {
      int e = c + t[i] + 1518500249 + ((sum << 5 | sum >>> 27) + (delta & a | ~delta & b));
      c = b;
      b = a;
      a = delta << 30 | delta >>> 2;
      delta = sum;
      sum = e;
    }
    for (int i = 20; i < 40; i++) {
      int e = c + t[i] + 1859775393 + ((sum << 5 | sum >>> 27) + (delta ^ a ^ b));
      c = b;
      b = a;
      a = delta << 30 | delta >>> 2;
      delta = sum;
      sum = e;
    }
    for (int i = 40; i < 60; i++) {
      int e = c + t[i] - 1894007588 + ((sum << 5 | sum >>> 27) + (delta & a | delta & b | a & b));
      c = b;
      b = a;
      a = delta << 30 | delta >>> 2;
      delta = sum;
      sum = e;
    }
    for (int i = 60; i < 80; i++) {
      int e = c + t[i] - 899497514 + ((sum << 5 | sum >>> 27) + (delta ^ a ^ b));
      c = b;
      b = a;
      a = delta << 30 | delta >>> 2;
      delta = sum;
      sum = e;
    }
    t[82] += sum;
    t[83] += delta;
    t[84] += a;
    t[85] += b;
    t[86] += c;
  }

  /**
   * Packs input[0..byteCount] big-endian into words of t, continuing from the byte count in t[81]
   * and compressing whenever word 16 is reached; t[81] is advanced modulo 64 up front. Example: 6
   * bytes into an empty block fill t[0], put bytes 4-5 in the top half of t[1], and leave t[81]=6.
   */
  private static void absorb(int[] t, byte[] input, int byteCount) {
    int wordIdx = t[81];
    int wIdx = wordIdx >> 2;
    int bitOffset = wordIdx & 3;
    t[81] = (wordIdx + byteCount + 1 & 63);
    int src = 0;
    // complete a partially filled word first
    if (bitOffset != 0) {
      for (; src <= byteCount && bitOffset < 4; bitOffset++) {
        // Byte k of a word goes to bits (3-k)*8 and up, so the first byte is the most significant.
        t[wIdx] |= (input[src] & 255) << (3 - bitOffset << 3);
        src++;
      }
      if (bitOffset == 4 && ++wIdx == 16) {
        compress(t);
        wIdx = 0;
      }
      if (src > byteCount) {
        return;
      }
    }
    for (int remaining = byteCount - src + 1 >> 2; remaining > 0; remaining--) {
      t[wIdx] = ((input[src] & 255) << 24 | (input[(src + 1)] & 255) << 16 | (input[(src + 2)] & 255) << 8 | input[(src + 3)] & 255);
      src += 4;
      if (++wIdx >= 16) {
        compress(t);
        wIdx = 0;
      }
    }
    // The 1-3 leftover bytes start a new word from its top; its lower bytes are zero.
    bitOffset = byteCount - src + 1;
    if (bitOffset != 0) {
      int value = (input[src] & 255) << 24;
      if (bitOffset != 1) {
        value |= (input[(src + 1)] & 255) << 16;
        if (bitOffset != 2) {
          value |= (input[(src + 2)] & 255) << 8;
        }
      }
      t[wIdx] = value;
    }
  }
}
