// Stand-in for zip4j's ZipFile under its obfuscated name: hands on to net.lingala.zip4j.core.ZipFile.
package a.a.a.a;

import a.a.a.c.a_2;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;

public class b_2 {
    private final ZipFile zipFile;

    public b_2(File file) throws a_2 {
        try {
            zipFile = new ZipFile(file);
        } catch (ZipException e) {
            throw new a_2(e);
        }
    }

    /** isEncrypted */
    public boolean a() throws a_2 {
        try {
            return zipFile.isEncrypted();
        } catch (ZipException e) {
            throw new a_2(e);
        }
    }

    /** setPassword */
    public void b(String password) throws a_2 {
        try {
            zipFile.setPassword(password);
        } catch (ZipException e) {
            throw new a_2(e);
        }
    }

    /** extractAll */
    public void a(String destinationPath) throws a_2 {
        try {
            zipFile.extractAll(destinationPath);
        } catch (ZipException e) {
            throw new a_2(e);
        }
    }
}
