# Recomputes build/excluded-sources.txt: empty the list, then run `python3 build/fixpoint.py .`;
# each pass is a clean `mvn -o compile`, and every file with an error is left out, until the build
# compiles. The compiler output of each pass goes to /tmp/fplogs-<folder>/.
import re, subprocess, sys, os
ROOT=os.path.abspath(sys.argv[1] if len(sys.argv)>1 else '.'); os.chdir(ROOT)
EXCL='build/excluded-sources.txt'
def load():
    d={}
    for l in open(EXCL):
        l=l.rstrip('\n')
        if not l.strip() or l.lstrip().startswith('#'): continue
        p,_,r=l.partition('#'); d[p.strip()]=r.strip()
    return d
def save(d):
    with open(EXCL,'w') as f:
        f.write('# Files of src/main/java left out of the build for now, one a line, with the reason.\n')
        for p in sorted(d): f.write(f'{p}  # {d[p]}\n')
pat_k=re.compile(r'^\[ERROR\] file://'+ROOT+'/target/src-main/(\S+?):(\d+):(\d+) (.*)$')
pat_j=re.compile(r'^\[ERROR\] '+ROOT+'/target/src-main/(\S+?):\[(\d+),(\d+)\] (.*)$')
it=0
while True:
    it+=1
    # a clean build each pass: classes of files left out in an earlier pass must not linger
    subprocess.run(['mvn','-B','-o','-q','clean'],capture_output=True)
    r=subprocess.run(['mvn','-B','-o','compile'],capture_output=True,text=True)
    out=r.stdout
    LOGD=f'/tmp/fplogs-{os.path.basename(ROOT)}'; os.makedirs(LOGD,exist_ok=True)
    if it==1:
        for f in os.listdir(LOGD): os.remove(os.path.join(LOGD,f))
    open(f'{LOGD}/fp{it}.log','w').write(out)
    errs={}
    for line in out.splitlines():
        m=pat_k.match(line) or pat_j.match(line)
        if m:
            errs.setdefault(m.group(1),m.group(4)[:150])
    d=load()
    new={p:('does not compile: '+e) for p,e in errs.items() if p not in d}
    print(f'iter {it}: rc={r.returncode} errors in {len(errs)} files, new {len(new)}, excluded {len(d)}',flush=True)
    if r.returncode==0: break
    if not new:
        print('no parseable errors; see log'); break
    d.update(new); save(d)
