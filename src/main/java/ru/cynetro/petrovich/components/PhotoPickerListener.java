package ru.cynetro.petrovich.components;

import java.io.File;

/** Gets the photo that the user picked, as a file of its own with the name it had. */
public interface PhotoPickerListener {
    void onFileSelected(File file, String fileName);
}
