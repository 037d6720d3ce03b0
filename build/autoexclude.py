#!/usr/bin/env python3
"""Developer tool: compiles (mvn -o compile) and adds every file of src/main/java that the compilers
report an error in to build/excluded.txt, until the build compiles. Prints what it added.
Usage: python3 build/autoexclude.py [--once]"""
import re, shutil, subprocess, sys, os
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
PAT = re.compile(r'generated-sources/app/([^\s:\[]+\.(?:kt|java))')
while True:
    # Classes compiled from files now excluded would otherwise still satisfy their users.
    for d in ('com/valmelio', 'com/galnevex', 'com/pelvolix', 'com/calroza', 'com/lanvozo'):
        shutil.rmtree(os.path.join('target/classes', d), ignore_errors=True)
    p = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], capture_output=True, text=True)
    out = p.stdout + p.stderr
    if p.returncode == 0:
        print('compiles'); break
    bad = sorted(set(m.group(1) for line in out.splitlines() if ('ERROR' in line or line.startswith('e:')) for m in [PAT.search(line)] if m))
    if not bad:
        print('\n'.join(l for l in out.splitlines() if 'ERROR' in l or l.startswith('e:'))[:20000]); sys.exit(1)
    with open('build/excluded.txt', 'a', encoding='utf-8') as f:
        for b in bad: f.write(b + '\n')
    print('excluded %d: %s' % (len(bad), ' '.join(bad[:20])), flush=True)
    if '--once' in sys.argv: break
