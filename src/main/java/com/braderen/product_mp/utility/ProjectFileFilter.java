package com.braderen.product_mp.utility;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Customized file filter to filter different types of project file
 * by file extension.
 *
 */

public class ProjectFileFilter extends FileFilter {
    private String extension = "";
    private String description = "";

    public ProjectFileFilter(String desc, String ext) {
        description = desc;
        extension = ext;
    }

    //Accept all directories and all files with this filter's extension.
    @Override
    public boolean accept(File f) {
        if (f.isDirectory()) {
            return true;
        }

        String ext = getFileExtension(f);
        // Exact, case-sensitive match; "a.TXT" fails a "txt" filter.
        if (ext.equals(extension)) {
            return true;
        } else {
            return false;
        }
    }

    //Get the extension of a file.
    public String getFileExtension(File f) {
        String ext = "";
        String s = f.getName();
        int i = s.lastIndexOf(".");

        // A position of 0 means a leading dot, as in ".profile", so such names count as having no
        // extension.
        if (i > 0) {
            ext = s.substring(i+1);
        }
        return ext;
    }

    //The description of this filter
    @Override
    public String getDescription() {
        // "Sample" with "prj" yields "Sample Projects (*.prj)".
        return description + " Projects (*." + extension + ")";
    }
}
