// Stand-in for the MediaFacer library's folder record (com.CodeBoy.MediaFacer.mediaHolders.videoFolderContent),
// written from this app's callers: a folder name and the videos in it.
package com.CodeBoy.MediaFacer.mediaHolders;

import java.util.ArrayList;

public class videoFolderContent {
    public String folderName;
    public ArrayList<videoContent> videoFiles = new ArrayList<>();

    public videoFolderContent(String folderName) {
        this.folderName = folderName;
    }
}
