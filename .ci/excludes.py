#!/usr/bin/env python3
"""Recomputes the pom's compiler excludes: every source file that does not compile (or depends on
one that does not) is listed between the markers. Run from the project root."""
import re, subprocess
POM = 'pom.xml'
def write(ex):
    s = open(POM).read()
    a = s.index('<!-- not in the build yet (see README) -->') + len('<!-- not in the build yet (see README) -->\n')
    b = s.index('                        <!-- excludes-end -->')
    body = ''.join('                        <exclude>%s</exclude>\n' % e for e in sorted(ex))
    open(POM, 'w').write(s[:a] + body + s[b:])
ex = set()
write(ex)
while True:
    out = subprocess.run(['bash', '.ci/check.sh'], capture_output=True, text=True).stdout
    bad = set()
    for m in re.finditer(r'^(\S+\.java):\d+: error', out, re.M):
        f = m.group(1)
        for root in ('src/main/java/', 'stubs/android/'):
            if f.startswith(root):
                bad.add(f[len(root):])
    if not bad:
        break
    ex |= bad
    write(ex)
print(len(ex), 'excluded')
