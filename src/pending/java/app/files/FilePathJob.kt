/*
 * Wraps a file's absolute path in a task built with the given callback.
 */
package app.files

import java.io.File
import callbacks.Callback
import tasks.Task

class FilePathJob(file: File, cont: Callback) : Task(19, cont) {
  val path: String = file.absolutePath
}
