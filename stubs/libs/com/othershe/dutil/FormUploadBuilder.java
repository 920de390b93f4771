/*
 * Stand-in for the form-upload builder of DUtil (com.othershe.dutil), which no registry here
 * serves. It holds only the members the app calls: url, addParam, addFile and fileUploadBuild.
 */
package com.othershe.dutil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FormUploadBuilder {
    private String mUrl;
    private final Map<String, String> mParams = new LinkedHashMap<String, String>();
    private final List<FileUploadRequest.FilePart> mFiles = new ArrayList<FileUploadRequest.FilePart>();

    FormUploadBuilder() {
    }

    public FormUploadBuilder url(String url) {
        mUrl = url;
        return this;
    }

    /** A text form field. A null value is left out of the request. */
    public FormUploadBuilder addParam(String name, String value) {
        mParams.put(name, value);
        return this;
    }

    /** A file form field named name, sent with the given file name. */
    public FormUploadBuilder addFile(String name, String fileName, File file) {
        mFiles.add(new FileUploadRequest.FilePart(name, fileName, file));
        return this;
    }

    public FileUploadRequest fileUploadBuild() {
        return new FileUploadRequest(mUrl, mParams, mFiles);
    }
}
