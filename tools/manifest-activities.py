#!/usr/bin/env python3
"""Writes the <activity> entries of src/main/AndroidManifest.xml (between BEGIN/END ACTIVITIES) for every
Activity class of src/main/java that is in the build (not in app/pom.xml's excluded list), launcher aside."""
import os, re, glob

ROOT = os.path.join(os.path.dirname(__file__), "..")
SRC = os.path.join(ROOT, "src/main/java")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
pom = open(os.path.join(ROOT, "app/pom.xml")).read()
excluded = set(re.findall(r"<exclude>([^<]+)</exclude>", pom))

decl, parent = {}, {}
for path in glob.glob(SRC + "/**/*.*", recursive=True):
    rel = os.path.relpath(path, SRC)
    if rel in excluded or not rel.endswith((".kt", ".java")):
        continue
    text = open(path, errors="replace").read()
    pkg = re.search(r"^package\s+([\w.]+)", text, re.M)
    for m in re.finditer(r"^(?:public |open |abstract )*class\s+(\w+)[^{]*?(?:extends\s+(\w+)|:\s*(\w+)\s*\()", text, re.M):
        name = m.group(1)
        decl[name] = (pkg.group(1) + "." + name) if pkg else name
        parent[name] = m.group(2) or m.group(3)
        if "abstract class" in m.group(0):
            parent[name] = "#abstract"

def is_activity(name, seen=()):
    p = parent.get(name)
    if p is None or p == "#abstract" or name in seen:
        return False
    return p.endswith("Activity") and (p not in parent or is_activity(p, seen + (name,)) or p in ("BaseActivity",))

acts = sorted(decl[n] for n in decl if is_activity(n) and n not in ("BaseActivity", "HomeActivity"))
app = "com.welsalio.bigtreehealth"
lines = "".join(f'        <activity android:name="{a[len(app):] if a.startswith(app + ".") else a}" android:exported="false" />\n' for a in acts)
s = open(MANIFEST).read()
s = re.sub(r"(<!-- BEGIN ACTIVITIES -->\n).*?(\s*<!-- END ACTIVITIES -->)", lambda m: m.group(1) + lines + "        " + m.group(2).lstrip(), s, flags=re.S)
open(MANIFEST, "w").write(s)
print(len(acts), "activities")
