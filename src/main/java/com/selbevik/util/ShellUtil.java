package com.selbevik.util;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 描    述：Linux 命令执行工具类
 */

public class ShellUtil
{
    //执行root权限命令
    public static int execRoot(String command) {
        // Returns the exit code of the su shell, or -1 if su cannot be started or any step throws.
        Process process = null;
        DataOutputStream os = null;
        int result = -1;
        try {
            process = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(process.getOutputStream());
            // The command goes to the su shell's standard input, and the following "exit" ends
            // that shell so waitFor can return. Its output is sent to /dev/null, since nobody reads
            // the pipes and a full pipe would block the shell.
            os.writeBytes("exec >/dev/null 2>&1\n");
            os.writeBytes(command + "\n");
            os.writeBytes("exit\n");
            os.flush();
            result = process.waitFor();
            Log.d("SystemManager", "i:" + result);
        } catch (Exception e) {
            result = -1;
            Log.d("SystemManager", String.valueOf(e.getMessage()));
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (process != null) {
                    process.destroy();
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * @param filePath 文件目录
     * @Description: 授予对应目录/文件夹的权限
     */
    public static void grantFullPermission(String filePath) {
        // Runs chmod directly, without su, waits for it and releases the process; its exit status
        // is never checked.
        String cmd = "chmod 777 " + filePath;
        Runtime runtime = Runtime.getRuntime();
        try {
            Process process = runtime.exec(cmd);
            process.waitFor();
            process.destroy();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
