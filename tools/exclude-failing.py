#!/usr/bin/env python3
"""Maintains the excluded-files list of app/pom.xml (between BEGIN/END EXCLUDED).

  tools/exclude-failing.py add BUILD_LOG   adds every src/main/java file that the log shows failing to compile
  tools/exclude-failing.py list            prints the list
  tools/exclude-failing.py remove PATH...  takes files out of the list (brings them into the build)
Paths are relative to src/main/java. Run the build (mvn -o -q -pl app compile) again after `add`:
a file that used an excluded one fails next, until the rest compiles.
"""
import re, sys, os

POM = os.path.join(os.path.dirname(__file__), "..", "app", "pom.xml")
ROOT = re.compile(r"target/app-src/(\S+?\.(?:kt|java))")

def read():
    s = open(POM).read()
    m = re.search(r"(<!-- BEGIN EXCLUDED -->\n)(.*?)(\s*<!-- END EXCLUDED -->)", s, re.S)
    return s, m, re.findall(r"<exclude>([^<]+)</exclude>", m.group(2))

def write(paths):
    s, m, _ = read()
    body = "".join(f"                <exclude>{p}</exclude>\n" for p in sorted(set(paths)))
    open(POM, "w").write(s[:m.start(2)] + body + "                " + s[m.start(3):].lstrip())

def main():
    cmd = sys.argv[1]
    _, _, cur = read()
    if cmd == "list":
        print("\n".join(cur)); return
    if cmd == "add":
        failing = set()
        for line in open(sys.argv[2], errors="replace"):
            if re.match(r"^\s*(e:|\[ERROR\])", line):
                failing.update(ROOT.findall(line))
        new = failing - set(cur)
        write(cur + sorted(new))
        print(f"{len(new)} files added, {len(cur) + len(new)} excluded")
    elif cmd == "remove":
        write([p for p in cur if p not in sys.argv[2:]])

if __name__ == "__main__":
    main()
