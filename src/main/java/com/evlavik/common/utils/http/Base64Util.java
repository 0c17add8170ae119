/*
 * Converts bytes to and from Base64 text, and separately turns a string into an MD5 hex digest.
 * Encode packs each three input bytes into four characters from the table and pads the tail with
 * '='. The public decode reads characters four at a time through the private decode helpers, and
 * it skips whitespace so that it can read Encode's output. md5 does not use the Base64 code.
 */
package com.evlavik.common.utils.http;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * BASE64编码解码工具类
 */
public class Base64Util {

	public static final String UTF8 = "UTF-8";
	/* Mapping table from 6-bit nibbles to Base64 characters */
	private static final char[] legalChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	/* Main encode routine; inserts a space after every 15 groups */
	public static byte[] Encode(byte[] bytes)
			throws UnsupportedEncodingException {
		int start = 0;
		int len = bytes.length;
		StringBuffer buf = new StringBuffer(bytes.length * 3 / 2);

		// Only full three-byte groups enter the loop; the one or two bytes left over are handled
		// after it.
		int end = len - 3;
		int i = start;
		int n = 0;
		while (i <= end) {
			// Masking with 0xFF stops negative bytes from sign-extending. For example, the bytes
			// of "Man" (0x4D, 0x61, 0x6E) give table indices 19, 22, 5 and 46, which is "TWFu".
			int d = (((((int) bytes[i]) & 0xFF) << 16)
					| ((((int) bytes[i + 1]) & 0xFF) << 8) | (((int) bytes[i + 2]) & 0xFF));

			buf.append(legalChars[(d >> 18) & 63]);
			buf.append(legalChars[(d >> 12) & 63]);
			buf.append(legalChars[(d >> 6) & 63]);
			buf.append(legalChars[d & 63]);
			i += 3;

			// n is post-incremented, so the space is added after the fifteenth group, that is
			// after every 60 characters.
			if (n++ >= 14) {
				n = 0;
				buf.append(" ");
			}
		}
		// Two leftover bytes give three characters plus "=", and one leftover byte gives two
		// characters plus "==". Empty input skips the loop and both branches and returns an empty
		// array.
		if (i == start + len - 2) {
			int d = ((((int) bytes[i]) & 0xFF) << 16)
					| ((((int) bytes[i + 1]) & 255) << 8);

			buf.append(legalChars[(d >> 18) & 63]);
			buf.append(legalChars[(d >> 12) & 63]);
			buf.append(legalChars[(d >> 6) & 63]);
			buf.append("=");
		} else if (i == start + len - 1) {
			int d = (((int) bytes[i]) & 0xFF) << 16;

			buf.append(legalChars[(d >> 18) & 63]);
			buf.append(legalChars[(d >> 12) & 63]);
			buf.append("==");
		}
		return buf.toString().getBytes("UTF-8");
	}

	/**
	 * BASE64 解码
	 */
	public static byte[] decode(byte[] in) {
		// The bytes are read using the platform default charset.
		String src = new String(in);
		byte[] out;
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try {
			decode(src, byteArrayOutputStream);
		} catch (IOException e) {
			throw new RuntimeException();
		}
		out = byteArrayOutputStream.toByteArray();
		try {
			byteArrayOutputStream.close();
		} catch (IOException e) {
			System.err.println("Error while decoding BASE64: " + e.toString());
		}

		return out;
	}

	private static void decode(String s, OutputStream os) throws IOException {
		int i = 0;
		int len = s.length();
		while (true) {
			// Any character at or below the space code is skipped, including the spaces that
			// Encode inserts. A group of four must have no whitespace inside it.
			while (i < len && s.charAt(i) <= ' ')
				i++;
			if (i == len) {
				break;
			}
			int tri = (decode(s.charAt(i)) << 18)
					+ (decode(s.charAt(i + 1)) << 12)
					+ (decode(s.charAt(i + 2)) << 6)
					+ (decode(s.charAt(i + 3)));

			os.write((tri >> 16) & 255);
			// '=' decodes to 0 bits. Padding in the third position means the group held one byte,
			// and padding in the fourth means it held two. Either one ends the whole decode.
			if (s.charAt(i + 2) == '=') {
				break;
			}
			os.write((tri >> 8) & 255);
			if (s.charAt(i + 3) == '=') {
				break;
			}
			os.write(tri & 255);

			i += 4;
		}
	}

	private static int decode(char c) {
		if (c >= 'A' && c <= 'Z') {
			// Letters and digits are offset from their ASCII codes, so 'a' gives 26 and '0' gives
			// 52.
			return c - 65;
		}
		if (c >= 'a' && c <= 'z') {
			return c - 97 + 26;
		}
		if (c >= '0' && c <= '9') {
			return c - 48 + 26 + 26;
		}
		switch (c) {
		case '+':
			return 62;
		case '/':
			return 63;
		case '=':
			return 0;
		default:
			throw new RuntimeException("unexpected code: " + c);
		}
	}

	/**
	 * MD5 摘要（十六进制字符串）
	 */
	public static String md5(String info) {
		// Null or empty input returns an empty string without hashing.
		if(TextUtils.isEmpty(info)){
			return "";
		}
		String result = "";
		try {
			byte[] bytes = MessageDigest.getInstance("MD5").digest(
					info.getBytes());
			for (byte b : bytes) {
				String hex = Integer.toHexString(b & 0xFF);
				// Each byte is padded to two hex digits, so a digest is always 32 characters long.
				if (hex.length() == 1) {
					hex = '0' + hex;
				}
				result += hex;
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return result;
	}

}
