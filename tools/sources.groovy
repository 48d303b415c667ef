// Compile set: src/main/java minus the paths and Ant patterns in excluded-sources.txt, mirrored into
// target/kept-sources (kotlin-maven-plugin has no excludes); stubs/java is a second source root for the
// stand-ins of outside code, mirrored into target/kept-stubs the same way (patterns that start with stubs/java/).
// Unchanged files keep their time stamps, so javac can skip them.
import java.nio.file.*

def base = project.basedir
def src = new File(base, 'src/main/java')
def kept = new File(project.build.directory, 'kept-sources')
def listFile = new File(session.userProperties['excluded.file'] ?: new File(base, 'excluded-sources.txt').path)
def toRegex = { String p ->
    p = p.trim()
    if (p.endsWith('/')) p += '**'
    def sb = new StringBuilder()
    for (int i = 0; i < p.length(); i++) {
        char c = p.charAt(i)
        if (c == '*' && i + 1 < p.length() && p.charAt(i + 1) == '*') {
            boolean slash = i + 2 < p.length() && p.charAt(i + 2) == '/'
            sb << (slash ? '(?:.*/)?' : '.*'); i += slash ? 2 : 1
        } else if (c == '*') sb << '[^/]*'
        else if (c == '?') sb << '[^/]'
        else sb << java.util.regex.Pattern.quote(c as String)
    }
    ~("${sb}(?:/.*)?")
}
def patterns = listFile.isFile() ? listFile.readLines().collect { it.replaceAll(/#.*/, '').trim() }.findAll { it }
        .collect { it.startsWith('src/main/java/') ? it.substring(14) : it }.collect { toRegex(it) } : []
// mirrors root minus the patterns (matched against prefix + relative path) into dir; returns the file count
def mirror = { File root, File dir, String prefix ->
    def wanted = [] as Set
    if (root.isDirectory()) root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = root.toPath().relativize(f.toPath()).toString().replace('\\', '/')
        if (!patterns.any { it.matcher(prefix + rel).matches() }) wanted << rel
    }
    dir.mkdirs()
    dir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = dir.toPath().relativize(f.toPath()).toString().replace('\\', '/')
        if (!(rel in wanted)) f.delete()
    }
    wanted.each { rel ->
        def from = new File(root, rel), to = new File(dir, rel)
        if (!to.isFile() || to.lastModified() != from.lastModified() || to.length() != from.length()) {
            to.parentFile.mkdirs()
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
        }
    }
    wanted.size()
}
int n = mirror(src, kept, '')
def stubs = new File(base, 'stubs/java')
def keptStubs = new File(project.build.directory, 'kept-stubs')
int ns = mirror(stubs, keptStubs, 'stubs/java/')
project.compileSourceRoots.remove(src.path)
project.compileSourceRoots.remove(src.absolutePath)
project.addCompileSourceRoot(kept.path)
if (ns > 0) project.addCompileSourceRoot(keptStubs.path)
def keptBackend = new File(project.build.directory, 'kept-backend')
if (mirror(new File(base, 'stubs/backend/java'), keptBackend, 'stubs/backend/java/') > 0) project.addTestCompileSourceRoot(keptBackend.path)
log.info("sources: ${n} files of src/main/java and ${ns} of stubs/java in the build, ${patterns.size()} exclusion patterns")
