#!/usr/bin/env python3
"""Resolve the Android (AAR) dependency closure Gradle-style (highest version wins)
and write it, flat and pinned, into pom.xml between the LOCK markers.

Why: many androidx/material/glide POMs declare AAR dependencies WITHOUT <type>aar</type>,
so Maven looks for a .jar that does not exist; and Maven's nearest-wins mediation picks
different (older) versions than Gradle. So we resolve ourselves, once, and check the result in.

Usage:  python3 tools/lock_android_deps.py android-deps.txt pom.xml
android-deps.txt: one g:a:v per line (roots);  '!g:a:v' forces a version (wins over everything).
POMs are fetched with Maven itself (a throw-away pom with <type>pom</type> dependencies).
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"
ANDROID_GROUPS = ("androidx.", "com.google.android.material", "com.github.bumptech.glide", "com.google.android.exoplayer",
                  "com.google.android.gms", "com.journeyapps", "com.airbnb.android", "com.facebook.shimmer", "de.hdodenhof",
                  "pub.devrel", "com.pierfrancescosoffritti", "io.github.youth5201314", "com.github.mhiew", "com.caverock", "io.github.lucksiege")

def vkey(v):
    """numeric parts first; a pre-release (alpha/beta/rc) sorts below the release with the same numbers"""
    base = re.split(r"[-]", v, 1)[0]
    nums = [int(x) for x in re.findall(r"\d+", base)]
    pre = 0 if re.search(r"(alpha|beta|rc|-m\d)", v, re.I) else 1
    return (nums, pre, v)

def pom_path(g, a, v):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")

def fetch(gavs):
    missing = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not missing: return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>"
                   "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
                   for g, a, v in missing)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
                f'<artifactId>x</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(d, "pom.xml"), "dependency:resolve"], capture_output=True, text=True)
    if r.returncode and len(missing) > 1:
        for x in missing: fetch([x])      # one by one: a POM the registry lacks is reported, not fatal
    elif r.returncode: print("not served, left out: " + ":".join(missing[0]), file=sys.stderr)

def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

def parse(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    props = {"project.version": v, "version": v}
    pe = root.find(NS + "properties")
    if pe is not None:
        for p in pe: props[p.tag.replace(NS, "")] = (p.text or "").strip()
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    packaging = text(root, "packaging") or "jar"
    deps = []
    de = root.find(NS + "dependencies")
    for d in (de if de is not None else []):
        scope = text(d, "scope") or "compile"
        if scope not in ("compile", "runtime") or text(d, "optional") == "true": continue
        dv = sub(text(d, "version") or "")
        dv = dv.strip("[]()").split(",")[0]
        deps.append((sub(text(d, "groupId")), sub(text(d, "artifactId")), dv))
    return packaging, deps

def main(spec, pom):
    roots, forced = [], {}
    for line in open(spec):
        line = line.split("#")[0].strip()
        if not line: continue
        if line.startswith("!"):
            g, a, v = line[1:].split(":"); forced[(g, a)] = v
        else:
            g, a, v = line.split(":"); roots.append((g, a, v))
    sel = {}
    def offer(g, a, v):
        v = forced.get((g, a), v)
        cur = sel.get((g, a))
        if cur is None or vkey(v) > vkey(cur): sel[(g, a)] = v; return True
        return False
    for r in roots: offer(*r)
    info = {}
    changed = True
    while changed:
        changed = False
        todo = [(g, a, v) for (g, a), v in sel.items() if (g, a, v) not in info and g.startswith(ANDROID_GROUPS)]
        fetch(todo)
        for gav in todo:
            if not os.path.exists(pom_path(*gav)):
                info[gav] = ("missing", []); continue
            info[gav] = parse(*gav)
            changed = True
            for d in info[gav][1]: offer(*d)
    # packaging of leaves that are android groups is known; others are jars resolved by maven normally
    lines = []
    for (g, a), v in sorted(sel.items()):
        pk = info.get((g, a, v), ("jar",))[0]
        if pk == "missing": continue
        typ = "aar" if pk == "aar" else "jar"
        android = g.startswith(ANDROID_GROUPS)
        excl = ("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>" if android else "")
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                     + (f"<type>{typ}</type>" if typ != "jar" else "") + excl + "</dependency>")
    block = "\n".join(lines)
    src = open(pom).read()
    new, n = re.subn(r"(<!-- BEGIN LOCKED ANDROID DEPS[^>]*-->\n).*?(\s*<!-- END LOCKED ANDROID DEPS -->)",
                     lambda m: m.group(1) + block + "\n    " + m.group(2).lstrip(), src, flags=re.S)
    if n != 1: sys.exit("markers not found in " + pom)
    open(pom, "w").write(new)
    print(f"{len(sel)} artifacts locked ({sum(1 for l in lines if '<type>aar' in l)} aar)")

if __name__ == "__main__":
    main(*sys.argv[1:3])
