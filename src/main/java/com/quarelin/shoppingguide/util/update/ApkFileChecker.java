/*
 * Decides whether the package already at the fixed download path matches this update by hashing it
 * with MD5 and comparing the result with the expected hex digest.
 */
package com.quarelin.shoppingguide.util.update;

import android.content.Context;
import android.text.TextUtils;

import com.quarelin.shoppingguide.model.db.Update_Info_Bean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 已下载的安装包是否就是这次更新的包（文件存在且 MD5 相符）
 */
public class ApkFileChecker {

    public static boolean isApkValid(Context context, Update_Info_Bean updateInfo) {
        File file = new File(ApkDownloadPaths.getApkPath());
        // A missing file or an empty expected digest counts as not valid, and no hashing is done.
        if (!file.isFile() || TextUtils.isEmpty(updateInfo.getMd5_file())) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            // The file is read in 8 KB chunks, so a large package never sits whole in memory; read
            // returns -1 at the end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            // BigInteger(1, …) reads the digest as unsigned, and %032x puts back the leading zeros
            // that plain hex conversion drops, so a digest whose first byte is 0x0a gives "0a…"
            // and not "a…"; the match ignores case.
            return String.format("%032x", new BigInteger(1, digest.digest())).equalsIgnoreCase(updateInfo.getMd5_file());
        } catch (IOException | NoSuchAlgorithmException e) {
            // A read error or a missing MD5 provider reports invalid instead of throwing.
            return false;
        }
    }
}
